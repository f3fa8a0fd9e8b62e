/*
 * Contract through which the user supplies a LogisticsData list and its count.
 */
package com.garvaren.tripleader.Utils.NodeProgressViewFile;

import java.util.List;

/**
 * 使用者传入数据
 */
public interface NodeProgressAdapter{
	List<LogisticsData> getData();
	int getCount();
}
