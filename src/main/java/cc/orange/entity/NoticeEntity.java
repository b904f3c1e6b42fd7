/*
 * Answer listing notices, each Data holding one notice's text, read only through getters.
 */
package cc.orange.entity;

import java.util.List;

/** Notices shown in the home ticker. */
public class NoticeEntity extends BaseEntity {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String notice;

        public String getNotice() {
            return notice;
        }
    }
}
