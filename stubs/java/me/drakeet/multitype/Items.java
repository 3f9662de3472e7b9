// Stand-in for MultiType 2.x (me.drakeet.multitype) Items: the item list a MultiTypeAdapter shows.
package me.drakeet.multitype;

import java.util.ArrayList;

public class Items extends ArrayList<Object> {
}
