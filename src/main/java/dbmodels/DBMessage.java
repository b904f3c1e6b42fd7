package dbmodels;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One chat message kept on the device, sent or received by the user logged in as login_user_id;
 * target_user_id is the other side of the conversation.
 */
@Table
public class DBMessage extends BaseModel {
    @PrimaryKey(autoincrement = true)
    public long id;
    @Column
    public long message_id;
    @Column
    public String title;
    @Column
    public String sub_title;
    /** JSON text, e.g. the GiftsGives of a gift message */
    @Column
    public String ext;
    @Column
    public long sender_user_id;
    @Column
    public long receiver_user_id;
    @Column
    public long target_user_id;
    @Column
    public long login_user_id;
    @Column
    public String sender_user_name;
    @Column
    public String sender_head_image_path;
    /** 1 = chat */
    @Column
    public int message_type_group_id;
    @Column
    public int message_type_id;
    /** 6 = gift */
    @Column
    public int chat_type_id;
    @Column
    public int message_status;
    /** "yyyy-MM-dd HH:mm" */
    @Column
    public String date_created;
    @Column
    public boolean failed;
    @Column
    public boolean show_time;
}
