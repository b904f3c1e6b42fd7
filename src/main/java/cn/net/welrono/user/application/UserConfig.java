/*
 * Fills the global Config before the base application starts: environment, package name, project
 * and module settings, the video-message flag and the download address.
 */
package cn.net.welrono.user.application;

import android.content.Context;
import android.text.TextUtils;

import cn.net.welrono.configuration.ProjectConfig;
import cn.net.welrono.models.user.ClientUser;

import com.leon.channel.helper.ChannelReaderUtil;

import configuration.Config;

import constant.Constant;

public class UserConfig {
    public static void init(Context context) {
        if (TextUtils.isEmpty(ChannelReaderUtil.getChannel(context))) {
            Config.downloadUri = "";
        } else {
            Config.downloadUri = "";
        }
        Config.environment = Constant.Environment.Release;
        Config.appPackageName = context.getPackageName();
        ProjectConfig.init();
        ModuleConfig.initAccount(context);
        ModuleConfig.initWallet();
        ModuleConfig.initShare();
        ModuleConfig.initGallerfinal(context);
        Config.hasMessageVideo = true;
        // Overwrites the value set above, so downloadUri ends as the user's stored APK address.
        Config.downloadUri = ClientUser.getInstance().getApk_download_url(context);
    }
}
