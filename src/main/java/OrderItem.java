/**
 * Holds one order line's name, quantity and price, fixed in the constructor and read only through
 * getters; the constructor accepts any values without checks.
 */
public class OrderItem {
    private final String name;
    private final int quantity;
    private final int price;

    public OrderItem(String name, int quantity, int price) {
        this.name = name;
        this.quantity = quantity;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getPrice() {
        return price;
    }
}
