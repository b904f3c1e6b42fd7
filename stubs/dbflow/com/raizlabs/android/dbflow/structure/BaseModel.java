// Stand-in for DBFlow's BaseModel: a row of its class's table, saved, updated and deleted through Android's SQLite.
package com.raizlabs.android.dbflow.structure;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.reflect.Field;

public class BaseModel {

    /** Inserts a new row (an auto-increment key of 0 gets the new id) or replaces the row with this key. */
    public boolean save() {
        SQLiteDatabase db = FlowManager.getDatabase(getClass());
        Field id = FlowManager.getAutoIncrementKey(getClass());
        try {
            // This stub inserts only when the auto-increment key is 0. Any other row goes through
            // SQLite's REPLACE, which deletes the stored row and inserts it again. DBFlow's save
            // instead updates a row that exists and inserts one that does not.
            if (id != null && ((Number) id.get(this)).longValue() == 0) {
                android.content.ContentValues values = FlowManager.toValues(this);
                values.remove(id.getName());
                long row = db.insert(FlowManager.getTableName(getClass()), null, values);
                setId(id, row);
                return row != -1;
            }
            return db.insertWithOnConflict(FlowManager.getTableName(getClass()), null, FlowManager.toValues(this), SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes this row's values over the stored row with the same key. */
    public boolean update() {
        Field key = key();
        return FlowManager.getDatabase(getClass()).update(FlowManager.getTableName(getClass()), FlowManager.toValues(this),
                "`" + key.getName() + "` = ?", new String[]{keyValue(key)}) > 0;
    }

    public boolean delete() {
        Field key = key();
        return FlowManager.getDatabase(getClass()).delete(FlowManager.getTableName(getClass()),
                "`" + key.getName() + "` = ?", new String[]{keyValue(key)}) > 0;
    }

    private Field key() {
        for (Field field : FlowManager.getColumns(getClass())) {
            if (field.getAnnotation(PrimaryKey.class) != null) {
                return field;
            }
        }
        throw new IllegalStateException(getClass().getName() + " has no @PrimaryKey");
    }

    private String keyValue(Field key) {
        try {
            return FlowManager.toArgument(key.get(this));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setId(Field id, long row) throws IllegalAccessException {
        if (id.getType() == int.class || id.getType() == Integer.class) {
            id.set(this, (int) row);
        } else {
            id.set(this, row);
        }
    }
}
