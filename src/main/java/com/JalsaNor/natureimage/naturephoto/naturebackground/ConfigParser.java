package com.JalsaNor.natureimage.naturephoto.naturebackground;

/**
 * Expects at least eight comma-separated fields: six numbers, a code and a text. Anything else
 * leaves all values zero and empty.
 */
public class ConfigParser {
    long firstLimit;
    long secondValue;
    long thirdLimit;
    long fourthValue;
    long minCount;
    long featuredValue;
    String lowerCode;
    String situationText;
    public ConfigParser(String configurationText){

        // split drops trailing empty fields, so "1,2,3,4,5,6,a," gives seven parts and takes the
        // zero branch.
        String[] config_params_values = configurationText.split(",");

        if (config_params_values.length > 7) {
            // Fields 0 to 5 must all parse as long, or every value falls back to zero.
            if (!(isNumeric(config_params_values[0].replace(" ", ""))
                    && isNumeric(config_params_values[1].replace(" ", ""))
                    && isNumeric(config_params_values[2].replace(" ", ""))
                    && isNumeric(config_params_values[3].replace(" ", ""))
                    && isNumeric(config_params_values[4].replace(" ", ""))
                    && isNumeric(config_params_values[5].replace(" ", ""))
            )) {

                firstLimit= 0 ;
                secondValue= 0  ;
                thirdLimit= 0 ;
                fourthValue= 0 ;
                minCount= 0;
                featuredValue= 0 ;
                lowerCode= "";
                situationText= "";



            } else {


                firstLimit= Long.parseLong(config_params_values[0].replace(" ", ""));
                secondValue= Long.parseLong(config_params_values[1].replace(" ", ""));
                thirdLimit= Long.parseLong(config_params_values[2].replace(" ", ""));
                fourthValue= Long.parseLong(config_params_values[3].replace(" ", ""));


                minCount= Long.parseLong(config_params_values[4].replace(" ", ""));
                // At least 1 on the parsed path; the fallback paths leave it at 0.
                if (minCount < 1) {
                    minCount = 1;
                }
                featuredValue= Long.parseLong(config_params_values[5].replace(" ", ""));

                // Removing spaces also strips them inside situationText.
                lowerCode=config_params_values[6].replace(" ", "").toLowerCase();
                situationText=config_params_values[7].replace(" ", "");
            }
        } else {
            firstLimit= 0 ;
            secondValue= 0  ;
            thirdLimit= 0 ;
            fourthValue= 0 ;
            minCount= 0;
            featuredValue= 0 ;
            lowerCode= "";
            situationText= "";
        }


    }
    /**
     * True exactly when Long.parseLong accepts the string: optional sign and decimal digits within
     * long range; an empty string gives false.
     */
    public  boolean isNumeric(String str) {
        try {
            long d = Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }


}
