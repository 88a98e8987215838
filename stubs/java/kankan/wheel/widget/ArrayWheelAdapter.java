package kankan.wheel.widget;

/**
 * Stand-in for android-wheel's ArrayWheelAdapter (no registry serves android-wheel): the items
 * of an array, shown by their text.
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItem(int index) {
        return String.valueOf(items[index]);
    }
}
