// Stand-in for BaseRecyclerViewAdapterHelper's SectionEntity: a list entry that is either a section
// header (isHeader, header) or an item (t).
package com.chad.library.adapter.base.entity;

public class SectionEntity<T> {

    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
