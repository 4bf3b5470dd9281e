/*
 * A serializable list that forwards each indexed operation to a private ArrayList. AbstractList
 * builds iteration, contains, add(E) and the other list methods on top of these five overrides.
 */
package org.lannenix.core.util;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表包装，内部使用 {@link ArrayList}
 * 
 * @param <E> 元素类型
 */
public class ListWrapper<E> extends AbstractList<E> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<E> list = new ArrayList<>();

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public E set(int index, E element) {
        return list.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        // This override is what makes the list growable; AbstractList's add(E) appends through it
        // at index size().
        list.add(index, element);
    }

    @Override
    public E remove(int index) {
        return list.remove(index);
    }

}
