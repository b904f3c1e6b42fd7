// Stand-in for DBFlow's Operator: "column op value", the value bound as a query argument.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Operator<T> implements SQLOperator {
    private final IProperty property;
    private final String operation;
    private final T value;

    public Operator(IProperty property, String operation, T value) {
        this.property = property;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public String getQuery() {
        return property.getQuery() + " " + operation + " ?";
    }

    @Override
    public String getArgument() {
        return FlowManager.toArgument(value);
    }
}
