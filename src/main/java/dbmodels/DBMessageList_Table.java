/*
 * Typed column references of DBMessageList, used to build where and order-by clauses.
 */
package dbmodels;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of DBMessageList for queries (the companion DBFlow's processor generates).
 */
public final class DBMessageList_Table {
    public static final Property<Long> id = new Property<>(DBMessageList.class, "id");
    public static final Property<Long> login_user_id = new Property<>(DBMessageList.class, "login_user_id");
    public static final Property<Long> target_user_id = new Property<>(DBMessageList.class, "target_user_id");
    /**
     * Sorting on this text column is chronological, because the stored "yyyy-MM-dd HH:mm" format
     * orders the same way as time.
     */
    public static final Property<String> date_created = new Property<>(DBMessageList.class, "date_created");
    public static final Property<Integer> unread_count = new Property<>(DBMessageList.class, "unread_count");
}
