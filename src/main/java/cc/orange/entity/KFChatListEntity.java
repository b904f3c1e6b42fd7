package cc.orange.entity;

import java.util.List;

/** The chat with customer service. */
public class KFChatListEntity extends BaseEntity {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String text;
        /** 0 = sent by the user, else by customer service */
        private int classify;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getClassify() {
            return classify;
        }

        public void setClassify(int classify) {
            this.classify = classify;
        }
    }
}
