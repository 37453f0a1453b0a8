/*
 * Runs a console food-ordering session. The customer picks a category and an item from fixed
 * menus, then a quantity, and each pick adds quantity times unit price to a running subtotal and
 * an itemized list. The unit price is parsed from the item's menu text. Answering N prints a bill
 * with date and time, the line items, subtotal, 18% GST and grand total. Subtotal and item list
 * are static state that order resets when it starts.
 */
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class OrderSystem {
    private static final Scanner sc = new Scanner(System.in);
    /**
     * Subtotal in whole rupees before tax. Only order adds to it, and generateBill reads it.
     */
    private static int total = 0;
    private static final double GST_RATE = 0.18;
    /**
     * Lines are kept in the order chosen, so picking the same item twice gives two lines, not one
     * larger quantity.
     */
    private static final List<OrderItem> orderItems = new ArrayList<>();

    /**
     * Every entry must keep the form "name - price Rs", because extractPrice reads the price from
     * this text.
     */
    private static final String[] PIZZAS = {
        "Margherita - 200 Rs", "Veggie - 220 Rs", "Pepperoni - 250 Rs", 
        "Hawaiian - 270 Rs", "BBQ Chicken - 300 Rs"
    };

    private static final String[] GARLIC_BREADS = {
        "Plain - 100 Rs", "Cheesy - 120 Rs", "Garlic & Jalapeno - 130 Rs", 
        "Garlic & Herb - 140 Rs", "Garlic & Cheese - 150 Rs"
    };

    private static final String[] COFFEES = {
        "Hot Coffee - 50 Rs", "Cold Coffee - 80 Rs"
    };

    private static final String[] COLD_DRINKS = {
        "Coke - 30 Rs", "Pepsi - 30 Rs", "Sprite - 30 Rs", 
        "Fanta - 30 Rs", "Mountain Dew - 30 Rs"
    };

    private static final String[] DESSERTS = {
        "Ice Cream - 70 Rs", "Donut - 75 Rs", "Brownie - 80 Rs", 
        "Cupcake - 85 Rs", "Cheesecake - 90 Rs"
    };

    public static void main(String[] args) {
        order();
    }

    public static void order() {
        // Clearing both here stops a repeated call from carrying an earlier order into the new
        // bill.
        total = 0;
        orderItems.clear();

        while (true) {
            displayMenu();
            System.out.print("Enter your choice: ");
            int choice = sc.nextInt();

            int itemIndex;
            switch (choice) {
                case 1: itemIndex = selectItem(PIZZAS); break;
                case 2: itemIndex = selectItem(GARLIC_BREADS); break;
                case 3: itemIndex = selectItem(COFFEES); break;
                case 4: itemIndex = selectItem(COLD_DRINKS); break;
                case 5: itemIndex = selectItem(DESSERTS); break;
                // An unknown category skips the continue prompt and shows the menu again.
                default: System.out.println("Invalid choice"); continue;
            }

            // selectItem returns -1 for an out-of-range item, so nothing is added, but the
            // customer is still asked whether to continue.
            if (itemIndex != -1) {
                int quantity = getQuantity();
                // choice is 1 to 5 here, so getMenuItems cannot throw. For example, choice 2 and
                // item 3 give "Garlic & Jalapeno - 130 Rs", a price of 130, and quantity 2 adds
                // 260.
                int price = extractPrice(getMenuItems(choice)[itemIndex]);
                total += quantity * price;
                orderItems.add(new OrderItem(getMenuItems(choice)[itemIndex], quantity, price));
            }

            System.out.print("Do you wish to order anything else? (Y/N): ");
            // Only N, in either case, ends the order; any other word keeps the loop going.
            if (sc.next().equalsIgnoreCase("N")) {
                generateBill();
                break;
            }
        }
    }

    private static void displayMenu() {
        System.out.println("Menu:");
        System.out.println("1. Pizza");
        System.out.println("2. Garlic Bread");
        System.out.println("3. Coffee");
        System.out.println("4. Cold Drink");
        System.out.println("5. Dessert");
    }

    private static String[] getMenuItems(int choice) {
        switch (choice) {
            case 1: return PIZZAS;
            case 2: return GARLIC_BREADS;
            case 3: return COFFEES;
            case 4: return COLD_DRINKS;
            case 5: return DESSERTS;
            default: throw new IllegalArgumentException("Invalid choice");
        }
    }

    private static int selectItem(String[] items) {
        System.out.println("Select your item:");
        for (int i = 0; i < items.length; i++) {
            System.out.println((i + 1) + ". " + items[i]);
        }
        System.out.print("Enter your choice: ");
        int choice = sc.nextInt();
        // Turns the 1-based number shown to the customer into an array index, so 3 becomes 2.
        if (choice >= 1 && choice <= items.length) {
            return choice - 1;
        } else {
            System.out.println("Invalid choice");
            return -1;
        }
    }

    // Asks again until the quantity is at least 1, so no item can lower the bill.
    private static int getQuantity() {
        int quantity;
        do {
            System.out.print("Enter the desired quantity: ");
            quantity = sc.nextInt();
        } while (quantity < 1);
        return quantity;
    }

    // The price is the number between the last '-' and the trailing " Rs".
    private static int extractPrice(String description) {
        // Using the last dash stops a dash inside the item name from being read as the start of
        // the price.
        int dashIndex = description.lastIndexOf('-');
        int rsIndex = description.lastIndexOf(" Rs");
        if (dashIndex != -1 && rsIndex != -1 && rsIndex > dashIndex) {
            return Integer.parseInt(description.substring(dashIndex + 1, rsIndex).trim());
        } else {
            throw new IllegalArgumentException("Price not found in item description");
        }
    }

    private static void generateBill() {
        // For a 450 Rs subtotal, gst is 81.0 and grandTotal is 531.0; both print as plain doubles.
        double gst = total * GST_RATE;
        double grandTotal = total + gst;

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
        String dateTime = LocalDateTime.now().format(formatter);

        System.out.println("\nBill Details:");
        System.out.println("Date & Time: " + dateTime);
        System.out.println("Itemized Order:");
        for (OrderItem item : orderItems) {
            System.out.printf("%s x%d @ %d Rs each\n", item.getName(), item.getQuantity(), item.getPrice());
        }
        System.out.println("\nSubtotal: " + total + " Rs");
        System.out.println("GST (18%): " + gst + " Rs");
        System.out.println("Grand Total: " + grandTotal + " Rs");
    }
}
