package ralbeza.com.gamedemo.Utils;

/** Created by each level; it holds nothing. */
public class MyShape {
}
