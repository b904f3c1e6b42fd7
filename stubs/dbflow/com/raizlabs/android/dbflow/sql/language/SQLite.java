// Stand-in for DBFlow's SQLite: where queries start.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {
    /** SELECT of the properties given, or of whole rows when none are given. */
    public static Select select(IProperty... properties) {
        return new Select(properties);
    }

    /** DELETE from the model's table; run it with execute(). */
    public static <T> From<T> delete(Class<T> table) {
        return new From<>(null, table);
    }
}
