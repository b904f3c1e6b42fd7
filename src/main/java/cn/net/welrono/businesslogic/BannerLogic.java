/*
 * Fetches the banner list for a position with the anonymous token, with client_id fixed at 0 in
 * the query, and passes the parsed list to the caller. Only success is forwarded.
 */
package cn.net.welrono.businesslogic;

import activity.BaseActivity;

import api.HttpHelper;
import api.ListCallback;

import constant.Constant;

import java.util.List;

public class BannerLogic {
    public static void api_banner_list(final BaseActivity baseActivity, int position_id, Class model, final ListCallback listCallback) {
        HttpHelper.get(baseActivity, Constant.Token.Anonymous, "/banner/cache_list?position_id=" + position_id + "&client_id=" + 0, model, new ListCallback() {
            @Override
            public void onSuccess(List list) {
                listCallback.onSuccess(list);
            }
        });
    }

}
