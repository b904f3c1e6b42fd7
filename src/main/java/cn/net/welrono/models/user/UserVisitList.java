/*
 * Holder of one page of profile visitors: a ListBean list plus isLast_page, which tells a caller
 * whether to ask for the next page. The classes have only getters and aren't Serializable.
 */
package cn.net.welrono.models.user;

import java.util.List;

/**
 * One page of /user/visit: the users who looked at the member's profile.
 */
public class UserVisitList {

    private boolean last_page;
    private int total_count;
    private List<ListBean> list;

    public boolean isLast_page() {
        return last_page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        //作为 "actorId" (long) 传给主播详情
        private long user_id;
        private String user_name;
        private String head_image_path;
        private String signature;
        private String level_logo_path;
        /**
         * The server's text, not parsed into a date here.
         */
        private String date_visit;

        /**
         * A long, passed on as it is, so it must not be narrowed to an int.
         */
        public long getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHead_image_path() {
            return head_image_path;
        }

        public String getSignature() {
            return signature;
        }

        public String getLevel_logo_path() {
            return level_logo_path;
        }

        public String getDate_visit() {
            return date_visit;
        }
    }
}
