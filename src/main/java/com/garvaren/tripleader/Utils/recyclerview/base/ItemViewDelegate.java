package com.garvaren.tripleader.Utils.recyclerview.base;

/**
 * Item视图代理类，一种viewType对应一个ItemViewDelegate
 */
public interface ItemViewDelegate<T>
{

    /**
     * 获取对应视图的Item视图id
     */
    public abstract int getItemViewLayoutId();

    /**
     * 判断该ItemView是不是该ViewHolder
     */
    public abstract boolean isForViewType(T item, int position);

    /**
     * 根据item的类型，显示不同的数据
     *
     * @param holder 该ItemView中ViewHolder的实体对象
     */
    public abstract void convert(ViewHolder holder, T t, int position);

}
