// Stand-in for DBFlow's Method: an SQL function of a column, e.g. SUM.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Method implements IProperty {
    private final String query;

    private Method(String name, IProperty property) {
        this.query = name + "(" + property.getQuery() + ")";
    }

    public static Method sum(IProperty property) {
        return new Method("SUM", property);
    }

    @Override
    public String getQuery() {
        return query;
    }
}
