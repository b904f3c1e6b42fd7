// Stand-in for DBFlow's IProperty: something that can be selected (a column or a function of one).
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** Its SQL text. */
    String getQuery();
}
