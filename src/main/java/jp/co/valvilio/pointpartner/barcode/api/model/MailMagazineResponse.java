package jp.co.valvilio.pointpartner.barcode.api.model;

/**
 * The answer to a mail-magazine permission request; its arrival is all that callers read.
 */
public class MailMagazineResponse {
}
