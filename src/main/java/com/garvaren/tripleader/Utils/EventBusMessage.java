/*
 * Mutable holder whose public fields carry a name, numbers, flags, ids, a bitmap and a portfolio
 * list between a sender and a receiver.
 */
package com.garvaren.tripleader.Utils;

import android.graphics.Bitmap;

import com.garvaren.tripleader.Utils.Model.PortfolioModel;

import java.util.ArrayList;

public class EventBusMessage {
    public EventBusMessage event;
    public String nameStr;
    public float param;
    public boolean param_bool;

    public int id;

    public int IDStr;
    public Bitmap bitmap;

    public ArrayList<PortfolioModel> mListArray;
}
