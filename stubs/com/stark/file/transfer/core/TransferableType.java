// Stands in for the vendor file-transfer module's com.stark.file.transfer.core.TransferableType.
package com.stark.file.transfer.core;

public enum TransferableType {
    FILE,
    CONTACT
}
