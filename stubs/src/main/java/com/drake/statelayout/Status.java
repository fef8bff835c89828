// Stand-in for StateLayout (com.drake.statelayout): the states a StateLayout can show.
package com.drake.statelayout;

public enum Status { LOADING, EMPTY, ERROR, CONTENT }
