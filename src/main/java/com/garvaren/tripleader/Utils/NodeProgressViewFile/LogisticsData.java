/*
 * Setters return this so a node can be built in one chain, e.g. new
 * LogisticsData().setTime(t).setContext(c).
 */
package com.garvaren.tripleader.Utils.NodeProgressViewFile;

/**
 * 进度节点数据：时间与内容
 */
public class LogisticsData {
	private String time;
	private String context;

	public LogisticsData setTime(String time) {
		this.time = time;
		return this;
	}

	public String getTime() {
		return time;
	}

	public LogisticsData setContext(String context) {
		this.context = context;
		return this;
	}

	public String getContext() {
		return context;
	}
}
