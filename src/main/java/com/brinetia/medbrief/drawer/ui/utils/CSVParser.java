/*
 * Reads text files from the app's assets, either line by line with a plain comma split or as CSV
 * records through OpenCSV. Exceptions are only logged, so both parse methods return whatever rows
 * they had collected before a failure. A missing asset gives an empty list.
 */
package com.brinetia.medbrief.drawer.ui.utils;

import android.content.Context;

import com.application.common.util.PrintUtil;
import com.opencsv.CSVReader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CSVParser {

    Context context;

    public CSVParser(Context context) {
        this.context = context;
    }

    public void read() {
        String line = "";
        try (BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open("filename.txt")))) {
            while ((line = br.readLine()) != null) {

                // use comma as separator
                String[] coulmn = line.split(",");

                // A line with fewer than six fields throws inside the loop. The catch below
                // handles it, which also stops reading the remaining lines.
                System.out.println("Coulmn 4= " + coulmn[4] + " , Column 5=" + coulmn[5]);

            }

        } catch (Exception e) {
            PrintUtil.printStackTrace(e);
        }


    }

    public List<String[]> parse(String fileName) {
        List<String[]> list= new ArrayList<>();

        try (CSVReader reader = new CSVReader(new InputStreamReader(context.getAssets().open(fileName)))) {
          String[] line;
            while ((line = reader.readNext()) != null)
            {
                list.add(line);
            }
        } catch (Exception e) {
            PrintUtil.printStackTrace(e);
        }
        return list;
    }


    /**
     * Keeps only rows whose third field equals the given text, ignoring case. For example,
     * "Cardio" matches a row whose third field is "cardio". A row with fewer than three fields
     * ends the scan, and the earlier matches are returned.
     */
    public List<String[]> parse(String fileName, String column) {
        List<String[]> list = new ArrayList<>();
        try (CSVReader reader = new CSVReader(new InputStreamReader(context.getAssets().open(fileName)))) {
            String[] line;
            while ((line = reader.readNext()) != null) {
                if(line[2].equalsIgnoreCase(column))
                list.add(line);
            }
            return list;

        } catch (Exception e) {
            PrintUtil.printStackTrace(e);
            return list;
        }
    }
}
