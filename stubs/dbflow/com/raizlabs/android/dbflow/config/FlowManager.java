// Stand-in for DBFlow's FlowManager: opens one SQLite database and creates each model's table from its annotated fields on first use.
package com.raizlabs.android.dbflow.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowManager {
    private static SQLiteDatabase database;
    private static final Map<Class<?>, List<Field>> columns = new HashMap<>();

    /** Opens the database of this app (again, if another app's or a closed one was open). */
    public static synchronized void init(Context context) {
        // Every app gets one file named dbflow.db; DBFlow itself names each database after the
        // @Database class that declares it, which this stub does not read.
        String path = context.getDatabasePath("dbflow.db").getPath();
        if (database == null || !database.isOpen() || !path.equals(database.getPath())) {
            database = context.openOrCreateDatabase("dbflow.db", Context.MODE_PRIVATE, null);
            columns.clear();
        }
    }

    /** The database, with the table of the model class created if needed. */
    public static synchronized SQLiteDatabase getDatabase(Class<?> table) {
        // Returns the raw SQLiteDatabase and creates the model's table as a side effect, whereas
        // DBFlow's getDatabase returns a DatabaseDefinition.
        if (database == null) {
            throw new IllegalStateException("FlowManager.init(context) has not run");
        }
        getColumns(table);
        return database;
    }

    public static String getTableName(Class<?> table) {
        return "`" + table.getSimpleName() + "`";
    }

    /** The @Column and @PrimaryKey fields of the model class; creates its table the first time. */
    public static synchronized List<Field> getColumns(Class<?> table) {
        List<Field> fields = columns.get(table);
        if (fields != null) {
            return fields;
        }
        fields = new ArrayList<>();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + getTableName(table) + " (");
        // Columns are found by reflection over the class and its superclasses at run time, typed
        // only as REAL, TEXT or INTEGER; DBFlow reads its generated model adapters instead.
        for (Class<?> c = table; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                PrimaryKey key = field.getAnnotation(PrimaryKey.class);
                if (Modifier.isStatic(field.getModifiers()) || (key == null && field.getAnnotation(Column.class) == null)) {
                    continue;
                }
                field.setAccessible(true);
                sql.append(fields.isEmpty() ? "" : ", ").append('`').append(field.getName()).append("` ").append(sqlType(field.getType()));
                if (key != null) {
                    sql.append(key.autoincrement() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
                fields.add(field);
            }
        }
        database.execSQL(sql.append(')').toString());
        columns.put(table, fields);
        return fields;
    }

    public static Field getAutoIncrementKey(Class<?> table) {
        for (Field field : getColumns(table)) {
            PrimaryKey key = field.getAnnotation(PrimaryKey.class);
            if (key != null && key.autoincrement()) {
                return field;
            }
        }
        return null;
    }

    private static String sqlType(Class<?> type) {
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        return "INTEGER";
    }

    /** SQL text of a query argument (booleans as 1/0). */
    public static String toArgument(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        return String.valueOf(value);
    }

    public static ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : getColumns(model.getClass())) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** A new model of the class filled from the cursor's current row. */
    public static <T> T fromCursor(Class<T> table, Cursor cursor) {
        try {
            T model = table.getDeclaredConstructor().newInstance();
            for (Field field : getColumns(table)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else if (type == float.class || type == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(model, cursor.getDouble(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
