package com.JalsaNor.natureimage.naturephoto.naturebackground;

/**
 * Expects at least eight comma-separated fields: six numbers, a network name and an ad key. Anything else
 * leaves all values zero and empty.
 */
public class ConfigParser {
    long impressionLimit;
    long flip;
    long clickLimit;
    long offset;
    long interval;
    long rollLimit;
    String network;
    String adKey;
    public ConfigParser(String configurationText){

        // split drops trailing empty fields, so "1,2,3,4,5,6,a," gives seven parts and takes the
        // zero branch.
        String[] fields = configurationText.split(",");

        if (fields.length > 7) {
            // Fields 0 to 5 must all parse as long, or every value falls back to zero.
            if (!(isNumeric(fields[0].replace(" ", ""))
                    && isNumeric(fields[1].replace(" ", ""))
                    && isNumeric(fields[2].replace(" ", ""))
                    && isNumeric(fields[3].replace(" ", ""))
                    && isNumeric(fields[4].replace(" ", ""))
                    && isNumeric(fields[5].replace(" ", ""))
            )) {

                impressionLimit= 0 ;
                flip= 0  ;
                clickLimit= 0 ;
                offset= 0 ;
                interval= 0;
                rollLimit= 0 ;
                network= "";
                adKey= "";



            } else {


                impressionLimit= Long.parseLong(fields[0].replace(" ", ""));
                flip= Long.parseLong(fields[1].replace(" ", ""));
                clickLimit= Long.parseLong(fields[2].replace(" ", ""));
                offset= Long.parseLong(fields[3].replace(" ", ""));


                interval= Long.parseLong(fields[4].replace(" ", ""));
                // At least 1 on the parsed path; the fallback paths leave it at 0.
                if (interval < 1) {
                    interval = 1;
                }
                rollLimit= Long.parseLong(fields[5].replace(" ", ""));

                // Removing spaces also strips them inside adKey.
                network=fields[6].replace(" ", "").toLowerCase();
                adKey=fields[7].replace(" ", "");
            }
        } else {
            impressionLimit= 0 ;
            flip= 0  ;
            clickLimit= 0 ;
            offset= 0 ;
            interval= 0;
            rollLimit= 0 ;
            network= "";
            adKey= "";
        }


    }
    /**
     * True exactly when Long.parseLong accepts the string: optional sign and decimal digits within
     * long range; an empty string gives false.
     */
    public  boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }


}
