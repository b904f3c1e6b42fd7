// Stand-in for DBFlow's SQLOperator: a condition of a WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

public interface SQLOperator {
    /** The condition with a "?" for its value. */
    String getQuery();

    /** The value bound to the "?". */
    String getArgument();
}
