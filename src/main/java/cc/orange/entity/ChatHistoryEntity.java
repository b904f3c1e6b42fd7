/*
 * Read-only wrapper around the chat answer. Each message in the list can also be built or edited
 * on the client through its setters.
 */
package cc.orange.entity;

import java.util.List;

/** Chat with one person: their name and photo, and the messages, newest first. */
public class ChatHistoryEntity extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String name;
        private String photo;
        private List<ListEntity> list;

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One message: chattingRecords holds its text and classify its direction. The setters let
         * the client create an entry of its own or change an existing one.
         */
        public static class ListEntity {
            private String chattingRecords;
            /**
             * Has a setter but no getter, so only code that builds messages touches it.
             */
            private int acceptUserId;
            /** 1 = sent by the user, 0 = received */
            private int classify;

            public String getChattingRecords() {
                return chattingRecords;
            }

            public void setChattingRecords(String chattingRecords) {
                this.chattingRecords = chattingRecords;
            }

            public void setAcceptUserId(int acceptUserId) {
                this.acceptUserId = acceptUserId;
            }

            public int getClassify() {
                return classify;
            }

            public void setClassify(int classify) {
                this.classify = classify;
            }
        }
    }
}
