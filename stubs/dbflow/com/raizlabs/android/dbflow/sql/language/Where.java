// Stand-in for DBFlow's Where: conditions, order and limit of a query, run on Android's SQLite.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final From<T> from;
    private final List<SQLOperator> conditions = new ArrayList<>();
    private String orderBy = "";
    private String limit = "";

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy += (orderBy.isEmpty() ? " ORDER BY " : ", ") + property.getQuery() + (ascending ? " ASC" : " DESC");
        return this;
    }

    public Where<T> limit(int count) {
        limit = " LIMIT " + count;
        return this;
    }

    public List<T> queryList() {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = query(columns())) {
            while (cursor.moveToNext()) {
                list.add(FlowManager.fromCursor(from.table, cursor));
            }
        }
        return list;
    }

    /** The first row, or null. */
    public T querySingle() {
        limit(1);
        List<T> list = queryList();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The number of matching rows; with a selected function (Method.sum) its value instead, 0 when
     * it is NULL.
     */
    public long count() {
        String columns = columns();
        try (Cursor cursor = query("*".equals(columns) ? "COUNT(*)" : columns)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    /** Runs a DELETE. */
    public void execute() {
        // execute always runs a DELETE of the matching rows, even on a query begun with select();
        // in DBFlow, execute runs whatever statement was built.
        FlowManager.getDatabase(from.table).execSQL("DELETE FROM " + FlowManager.getTableName(from.table) + whereClause(), arguments());
    }

    private String columns() {
        if (from.select == null || from.select.properties.length == 0) {
            return "*";
        }
        StringBuilder columns = new StringBuilder();
        for (IProperty property : from.select.properties) {
            columns.append(columns.length() == 0 ? "" : ", ").append(property.getQuery());
        }
        return columns.toString();
    }

    private Cursor query(String columns) {
        SQLiteDatabase db = FlowManager.getDatabase(from.table);
        return db.rawQuery("SELECT " + columns + " FROM " + FlowManager.getTableName(from.table) + whereClause() + orderBy + limit, arguments());
    }

    private String whereClause() {
        StringBuilder clause = new StringBuilder();
        for (SQLOperator condition : conditions) {
            clause.append(clause.length() == 0 ? " WHERE " : " AND ").append(condition.getQuery());
        }
        return clause.toString();
    }

    private String[] arguments() {
        String[] arguments = new String[conditions.size()];
        for (int i = 0; i < arguments.length; i++) {
            arguments[i] = conditions.get(i).getArgument();
        }
        return arguments;
    }
}
