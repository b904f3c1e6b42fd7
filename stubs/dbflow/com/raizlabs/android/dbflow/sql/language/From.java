// Stand-in for DBFlow's From: a query on one model table, without conditions yet.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class From<T> {
    /** null for a DELETE */
    final Select select;
    final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public List<T> queryList() {
        return where().queryList();
    }

    public long count() {
        return where().count();
    }

    public void execute() {
        where().execute();
    }
}
