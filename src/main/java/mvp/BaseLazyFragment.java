package mvp;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import fragment.BaseFragment;

/**
 * Fragment that loads lazily: initView() runs once per created view, the first time the view
 * exists while the fragment is visible to the user; initData() runs right after it and again
 * each time the fragment becomes visible. Views are injected with ButterKnife.
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private boolean viewCreated;
    private boolean viewInitialized;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public View initViews() {
        View view = View.inflate(getActivity(), getLayoutId(), null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        viewInitialized = false;
    }

    private void lazyLoad() {
        if (!viewCreated || !getUserVisibleHint()) {
            return;
        }
        if (!viewInitialized) {
            viewInitialized = true;
            initView();
        }
        initData();
    }
}
