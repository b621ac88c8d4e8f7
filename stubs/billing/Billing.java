// Stand-in for the app store's billing service (not served): nothing can be bought here, so a
// purchase answers unpaid. Only a test's own call to setPaid changes that.
package billing;

public class Billing {

    private static boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    // Buys the item with the given id; true when it is paid for.
    public boolean purchase(String itemId) {
        return paid;
    }
}
