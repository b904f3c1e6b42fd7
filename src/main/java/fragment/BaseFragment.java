/*
 * Gives subclasses a view factory hook. It forwards each lifecycle callback from onStart to
 * onDestroy to every presenter in presenters, after the framework's own handling.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import presenter.IPresenter;

/**
 * Base of the app's fragments. The view comes from initViews(), and the presenters a subclass puts
 * in {@link #presenters} follow the fragment's lifecycle from onStart on.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The array may be null and may hold null entries; both are skipped.
     */
    protected IPresenter[] presenters;

    public abstract View initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container are not used, so initViews must build the view itself.
        return initViews();
    }

    public void startActivity(Class<?> cls) {
        // Opens an activity by class, starting from this fragment's activity.
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onStart() {
        super.onStart();
        // super runs first, so the presenters see the fragment already started.
        if (presenters != null) for (IPresenter p : presenters) if (p != null) p.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenters != null) for (IPresenter p : presenters) if (p != null) p.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenters != null) for (IPresenter p : presenters) if (p != null) p.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenters != null) for (IPresenter p : presenters) if (p != null) p.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenters != null) for (IPresenter p : presenters) if (p != null) p.onDestroy();
    }
}
