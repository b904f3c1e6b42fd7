package cn.net.welrono.user.view.fragment.actor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.net.welrono.user.R;

public class InfoFragment$$ViewInjector<T extends InfoFragment> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvAge = finder.castView(finder.findRequiredView(source, R.id.tvAge, "field 'tvAge'"), R.id.tvAge, "field 'tvAge'");
        target.tvHeight = finder.castView(finder.findRequiredView(source, R.id.tvHeight, "field 'tvHeight'"), R.id.tvHeight, "field 'tvHeight'");
        target.tvWeight = finder.castView(finder.findRequiredView(source, R.id.tvWeight, "field 'tvWeight'"), R.id.tvWeight, "field 'tvWeight'");
        target.tvJob = finder.castView(finder.findRequiredView(source, R.id.tvJob, "field 'tvJob'"), R.id.tvJob, "field 'tvJob'");
        target.tvEmotion = finder.castView(finder.findRequiredView(source, R.id.tvEmotion, "field 'tvEmotion'"), R.id.tvEmotion, "field 'tvEmotion'");
        target.tvMobile = finder.castView(finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'"), R.id.tvMobile, "field 'tvMobile'");
        target.tvQQ = finder.castView(finder.findRequiredView(source, R.id.tvQQ, "field 'tvQQ'"), R.id.tvQQ, "field 'tvQQ'");
        target.tvWechat = finder.castView(finder.findRequiredView(source, R.id.tvWechat, "field 'tvWechat'"), R.id.tvWechat, "field 'tvWechat'");
        target.llRootView = finder.castView(finder.findRequiredView(source, R.id.llRootView, "field 'llRootView'"), R.id.llRootView, "field 'llRootView'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        View view = finder.findRequiredView(source, R.id.llMobile, "field 'llMobile' and method 'onViewClicked'");
        target.llMobile = finder.castView(view, R.id.llMobile, "field 'llMobile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.llQQ, "field 'llQQ' and method 'onViewClicked'");
        target.llQQ = finder.castView(view, R.id.llQQ, "field 'llQQ'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.llWeChat, "field 'llWeChat' and method 'onViewClicked'");
        target.llWeChat = finder.castView(view, R.id.llWeChat, "field 'llWeChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    public void reset(T target) {
        target.tvAge = null;
        target.tvHeight = null;
        target.tvWeight = null;
        target.tvJob = null;
        target.tvEmotion = null;
        target.tvMobile = null;
        target.tvQQ = null;
        target.tvWechat = null;
        target.llRootView = null;
        target.recyclerView = null;
        target.llMobile = null;
        target.llQQ = null;
        target.llWeChat = null;
    }
}
