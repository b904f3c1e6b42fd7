package models;

import java.io.Serializable;

/**
 * A message from the server (chat, gift, invitation, notice); the same fields as dbmodels.DBMessage.
 */
public class Message implements Serializable {
    private long message_id;
    private String title;
    private String sub_title;
    /** JSON text whose shape depends on the message type */
    private String ext;
    private long sender_user_id;
    private long receiver_user_id;
    private long target_user_id;
    private String sender_user_name;
    private String sender_head_image_path;
    private int message_type_id;
    private int message_type_group_id;
    /** 6 = gift, 8 = invitation to a video chat */
    private int chat_type_id;
    private int message_status;
    /** "yyyy-MM-dd HH:mm" */
    private String date_created;

    public int getChat_type_id() {
        return chat_type_id;
    }

    public int getMessage_type_group_id() {
        return message_type_group_id;
    }

    public int getMessage_type_id() {
        return message_type_id;
    }

    public String getExt() {
        return ext;
    }
}
