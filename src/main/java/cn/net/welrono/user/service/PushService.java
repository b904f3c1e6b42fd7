package cn.net.welrono.user.service;

import cn.jpush.android.service.JCommonService;

/**
 * @功能描述：应用内service使用，与极光通道保持长连接。
 */
public class PushService extends JCommonService {
}
