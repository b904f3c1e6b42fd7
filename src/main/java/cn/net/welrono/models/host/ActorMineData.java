/*
 * Carries an actor's activity summary exactly as received. Online and video durations arrive as
 * ready-made display strings, the video rate arrives as text with its percent sign, and only
 * today's video count is an int. Nothing is computed or formatted here, so callers display the
 * strings as they are.
 */
package cn.net.welrono.models.host;

public class ActorMineData {

    /**
     * today_online_time_info : 在线时长23小时59分钟(距上次14小时55分钟)
     * week_online_seconds_time_info : 周在线时长28小时56分
     * everyday_video_seconds_time_info : 日均视频时长888小时32分钟
     * today_video_count : 14
     * today_video_rate : 23%
     */

    private String today_online_time_info;
    private String week_online_seconds_time_info;
    private String everyday_video_seconds_time_info;
    private int today_video_count;
    /**
     * Kept as text such as "23%", so the percent sign must be stripped before any numeric
     * comparison.
     */
    private String today_video_rate;

    public String getToday_online_time_info() {
        return today_online_time_info;
    }

    public void setToday_online_time_info(String today_online_time_info) {
        this.today_online_time_info = today_online_time_info;
    }

    public String getWeek_online_seconds_time_info() {
        return week_online_seconds_time_info;
    }

    public void setWeek_online_seconds_time_info(String week_online_seconds_time_info) {
        this.week_online_seconds_time_info = week_online_seconds_time_info;
    }

    public String getEveryday_video_seconds_time_info() {
        return everyday_video_seconds_time_info;
    }

    public void setEveryday_video_seconds_time_info(String everyday_video_seconds_time_info) {
        this.everyday_video_seconds_time_info = everyday_video_seconds_time_info;
    }

    public int getToday_video_count() {
        return today_video_count;
    }

    public void setToday_video_count(int today_video_count) {
        this.today_video_count = today_video_count;
    }

    public String getToday_video_rate() {
        return today_video_rate;
    }

    public void setToday_video_rate(String today_video_rate) {
        this.today_video_rate = today_video_rate;
    }
}
