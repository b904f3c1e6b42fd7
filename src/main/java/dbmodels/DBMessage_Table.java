package dbmodels;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of DBMessage for queries (the companion DBFlow's processor generates).
 */
public final class DBMessage_Table {
    public static final Property<Long> id = new Property<>(DBMessage.class, "id");
    public static final Property<Long> login_user_id = new Property<>(DBMessage.class, "login_user_id");
    public static final Property<Long> target_user_id = new Property<>(DBMessage.class, "target_user_id");
}
