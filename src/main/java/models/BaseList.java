package models;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list: {list, last_page, total_count}.
 */
public class BaseList<T> implements Serializable {
    private List<T> list;
    private boolean last_page;
    private int total_count;

    public List<T> getList() {
        return list;
    }

    public boolean isLast_page() {
        return last_page;
    }

    public int getTotal_count() {
        return total_count;
    }
}
