/*
 * Enumerates the kinds of transaction or payment screen the code distinguishes.
 */
package app.payment

enum class TransactionType {
    TRANSACTION_DETAIL,
    NOTIFICATION_TRANSACTION_DETAIL,
    PAY_RESULT,
    RED_PACKET,
    APY_AA_INCOME,
    TRANSFER_PAY,
    TRANSFER_PAY_INCOME,
    QRCODE_INCOME;
}
