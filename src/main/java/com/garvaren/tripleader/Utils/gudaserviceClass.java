/*
 * An empty public class with no fields or methods.
 */
package com.garvaren.tripleader.Utils;

public class gudaserviceClass {
}
