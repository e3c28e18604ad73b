package com.lorroza.erp.uvccamera;

/**
 * Called with each plate that a camera recognises.
 */
public interface PlateIdRecoged {
    void plateIdRecoged(String plateId);
}
