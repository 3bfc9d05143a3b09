/*
 * Orders integer lists by their first element only, so lists of [rank, index] pairs sort by
 * ascending rank.
 */
package app.tasks;

public class FirstElementComparator implements java.util.Comparator<java.util.List<java.lang.Integer>>{
    @Override
    public int compare(java.util.List<java.lang.Integer> item1,java.util.List<java.lang.Integer> item2){
        return item1.get(0).compareTo(item2.get(0));
    }
}
