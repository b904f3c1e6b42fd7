package dbmodels;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One conversation of the user logged in as login_user_id with target_user_id: the other side's
 * name and picture, the last message and how many messages are unread.
 */
@Table
public class DBMessageList extends BaseModel {
    @PrimaryKey(autoincrement = true)
    public long id;
    @Column
    public long login_user_id;
    @Column
    public long target_user_id;
    @Column
    public String target_user_name;
    @Column
    public String target_head_image_path;
    /** the last message's text */
    @Column
    public String sub_title;
    /** the last message's time, "yyyy-MM-dd HH:mm" */
    @Column
    public String date_created;
    @Column
    public int unread_count;
}
