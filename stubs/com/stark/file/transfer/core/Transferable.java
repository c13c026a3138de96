// Stands in for the vendor file-transfer module's com.stark.file.transfer.core.Transferable.
package com.stark.file.transfer.core;

/**
 * Something the transfer can carry: a file or a list of contacts.
 */
public interface Transferable {
    TransferableType getTransferType();
}
