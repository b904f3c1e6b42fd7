/*
 * Gathers hardware, OS, network, CPU, memory, storage and screen details of the running device,
 * and either writes them to the debug log through Timber or joins a subset into one text string.
 * getDeviceInfo logs Build fields and JVM system properties, then calls every private reader in
 * turn. saveDeviceInfo builds the upload string and reuses the three readers that return formatted
 * values, so those readers also log as a side effect. The readers share no state; each queries a
 * system service, the network interface list or a /proc file on every call.
 */
package cn.net.welrono.user.common;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import timber.log.Timber;

/**
 * 文件描述：读取设备信息
 */
public class ReadDeviceInfoFunction {
    /**
     * 获取设备信息，用于测试时，无上传功能
     *
     * @param context
     */
    public static void getDeviceInfo(Context context) {
        // Everything in this method is only logged; nothing is returned or stored, so it has no
        // effect on what saveDeviceInfo produces for upload.
        Timber.d("系统参数------------------------------begin");
        Timber.d("主板：" + android.os.Build.BOARD);//主板
        Timber.d("系统定制商：" + android.os.Build.BRAND);//系统定制商
        Timber.d("系统定制商：" + android.os.Build.DEVICE);//设备
        Timber.d("显示屏参数：" + android.os.Build.DISPLAY);//显示屏参数
        Timber.d("唯一编号：" + Build.FINGERPRINT);//唯一编号，硬件版本
        Timber.d("硬件序列号：" + Build.SERIAL);//硬件序列号
        Timber.d("修订版本列表：" + android.os.Build.ID);//修订版本列表
        Timber.d("硬件制造商：" + android.os.Build.MANUFACTURER);//硬件制造商
        Timber.d("品牌：" + android.os.Build.MODEL);//品牌
        Timber.d("硬件名：" + android.os.Build.HARDWARE);//硬件名
        Timber.d("手机产品名：" + android.os.Build.PRODUCT);//手机产品名
        Timber.d("描述build的标签：" + android.os.Build.TAGS);//描述build的标签
        Timber.d("Builder类型：" + android.os.Build.TYPE);//Builder类型
        Timber.d("当前开发代号：" + android.os.Build.VERSION.CODENAME);//当前开发代号
        Timber.d("源码控制版本号：" + android.os.Build.VERSION.INCREMENTAL);//源码控制版本号
        Timber.d("系统版本：" + android.os.Build.VERSION.RELEASE);//系统版本
        Timber.d("SDK：" + android.os.Build.VERSION.SDK_INT);//SDK
        Timber.d("HOST值：" + android.os.Build.HOST);//HOST值
        Timber.d("User名：" + android.os.Build.USER);//User名

        // Build.TIME is milliseconds since the epoch, so wrapping it in a Date and formatting it
        // with this pattern gives a readable build timestamp down to milliseconds.
        long times = android.os.Build.TIME;
        Timber.d("编译时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date(times)));//编译时间

        // These values come from the runtime's system properties rather than from Build, so they
        // describe the kernel and VM as the Java layer reports them.
        Timber.d("OS版本号：" + System.getProperty("os.version"));
        Timber.d("OS名称：" + System.getProperty("os.name"));
        Timber.d("OS架构：" + System.getProperty("os.arch"));

        Timber.d("home属性：" + System.getProperty("user.home"));
        Timber.d("name属性 ：" + System.getProperty("os.name"));
        Timber.d("dir属性：" + System.getProperty("user.dir"));
        Timber.d("时区：" + System.getProperty("user.timezone"));

        // The return values of these readers are ignored here; they are called only for the log
        // lines they write.
        getLocalMacAddress(context);//mac地址
        getLocalIpAddress();//ip地址
        getCpuInfo();//读取CPU型号和频率
        getTotalMemory(context);//读取总存储大小
        getAvailMemory(context);//读取可用运行内存大小
        getWeithAndHeight(context);//读取屏幕尺寸
    }

    /**
     * 保存设备信息，用于上传。拼接成字符串
     *
     * @param context
     */
    public static String saveDeviceInfo(Context context) {
        // Fields are separated by a full-width comma. The last three values are the formatted
        // strings returned by getAvailMemory, getTotalMemory and getWeithAndHeight, and each of
        // those calls also writes its own log line, so the string ends like '…，屏幕尺寸:1080x2340'.
        return "硬件制造商:" + Build.MANUFACTURER + "，" +
                        "品牌:" + Build.BRAND + "，" +
                        "型号:" + Build.MODEL + "，" +
                        "系统版本：" + Build.VERSION.RELEASE + "，" +
                        "SDK：" + Build.VERSION.SDK_INT + "，" +
                        "OS架构：" + System.getProperty("os.arch") + "，" +

                        "可用运行内存大小:" + getAvailMemory(context) + "，" +
                        "总内存:" + getTotalMemory(context) + "，" +
                        "屏幕尺寸:" + getWeithAndHeight(context);
    }

    /*
     * 获取Mac地址
     */
    private static void getLocalMacAddress(Context context) {
        // The MAC address is read from the current Wi-Fi connection info and is only logged, never
        // returned.
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        Timber.d("MAC地址：" + info.getMacAddress());
    }

    /*
     * 获取IP地址
     */
    private static void getLocalIpAddress() {
        try {
            // Walks every network interface and every address on each one, so a device with both
            // Wi-Fi and mobile data can log several lines, IPv4 and IPv6 alike. A SocketException
            // while listing interfaces ends the walk silently.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                // 遍历所用的IP
                for (Enumeration<InetAddress> enIp = networkInterface.getInetAddresses(); enIp.hasMoreElements(); ) {
                    InetAddress inetAddress = enIp.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        Timber.d("IP地址：" + inetAddress.getHostAddress());
                    }
                }
            }
        } catch (SocketException ex) {
        }
    }

    /*
     * 获取CPU型号和频率
     */
    private static void getCpuInfo() {
        String cpuInfoPath = "/proc/cpuinfo";
        String line = "";
        // cpuInfo[0] collects the model text and cpuInfo[1] the frequency text. Both start empty
        // so the final log line still prints when reading fails.
        String[] cpuInfo = {"", ""};
        String[] tokens;
        try {
            FileReader fr = new FileReader(cpuInfoPath);
            BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
            // Only the first two lines of /proc/cpuinfo are read. From the first line, the tokens
            // after index 1 are joined with trailing spaces. For example, 'Processor : AArch64
            // Processor rev 4' splits into [Processor, :, AArch64, Processor, rev, 4] and gives
            // 'AArch64 Processor rev 4 '.
            line = localBufferedReader.readLine();
            tokens = line.split("\\s+");
            for (int i = 2; i < tokens.length; i++) {
                cpuInfo[0] = cpuInfo[0] + tokens[i] + " ";
            }
            line = localBufferedReader.readLine();
            // From the second line only token index 2 is kept, which for a 'key : value' line is
            // the first word of the value.
            tokens = line.split("\\s+");
            cpuInfo[1] += tokens[2];
            localBufferedReader.close();
        } catch (IOException e) {
            // The exception is printed, and whatever was collected so far is still logged below.
            e.printStackTrace();
        }
        Timber.d("cpu型号：" + cpuInfo[0] + "cpu频率：" + cpuInfo[1]);
    }

    /*
     * 获取手机的可用内存大小
     */
    private static String getAvailMemory(Context context) {// 获取android当前可用内存大小
        // Asks ActivityManager for a MemoryInfo snapshot; availMem is the RAM currently available,
        // in bytes.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        //将获取的内存大小规格化
        Timber.d("可用运行内存大小：" + Formatter.formatFileSize(context, mi.availMem));
        // Formatter.formatFileSize turns bytes into a localized unit string such as '1.52 GB'. The
        // same conversion runs once for the log and once for the return value.
        return Formatter.formatFileSize(context, mi.availMem);
    }

    /*
     * 获取数据分区的总存储大小
     */
    private static String getTotalMemory(Context context) {
        // Size of the /data partition, computed as block count times block size in long
        // arithmetic. For example, 14,000,000 blocks of 4096 bytes give 57,344,000,000 bytes
        // before formatting.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        long totalSize = totalBlocks * blockSize;

        Timber.d("总内存：" + Formatter.formatFileSize(context, totalSize));
        return Formatter.formatFileSize(context, totalSize);// Byte转换为KB或者MB，内存大小规格化
    }

    /*
     * 获取屏幕分辨率
     */
    private static String getWeithAndHeight(Context context) {
        // Width and height come from the default display's deprecated getters, in pixels, and are
        // returned as 'widthxheight', e.g. '1080x2340'.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        int weith = wm.getDefaultDisplay().getWidth();
        @SuppressWarnings("deprecation")
        int height = wm.getDefaultDisplay().getHeight();
        Timber.d("屏幕尺寸：" + weith + "x" + height);
        return weith + "x" + height;
    }
}
