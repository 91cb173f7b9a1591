/*
 * Read-only result that holds an exists flag plus an error text.
 */
package mcdonalds.dataprovider.account.model;

public interface AccountUniqueModel {
    boolean exist();

    String getError();
}
