/*
 * Wraps a recommended-programs response: con holds the program entries together with display
 * settings for how many to show, which layout to use and how many rows to fill.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.library.base.BaseBean;

import java.util.List;

public class RecProgramBean extends BaseBean {

    /**
     * Stays null until set, and getCon returns it as is, so callers must check for null.
     */
    private Con con;

    public void setCon(Con con) {
        this.con = con;
    }

    public Con getCon() {
        return con;
    }

    /**
     * Con is a non-static inner class, so each instance is bound to an enclosing RecProgramBean
     * and cannot be created without one.
     */
    public class Con {
        private int showNumber;

        private int layout;

        private int showRows;

        private List<ProgramListModel.ProgramItem.ProgamlistEntity> programe;

        public void setShowNumber(int showNumber) {
            this.showNumber = showNumber;
        }

        public int getShowNumber() {
            return showNumber;
        }

        public void setLayout(int layout) {
            this.layout = layout;
        }

        public int getLayout() {
            return layout;
        }

        public void setShowRows(int showRows) {
            this.showRows = showRows;
        }

        public int getShowRows() {
            return showRows;
        }

        public void setPrograme(List<ProgramListModel.ProgramItem.ProgamlistEntity> programe) {
            this.programe = programe;
        }

        public List<ProgramListModel.ProgramItem.ProgamlistEntity> getPrograme() {
            return programe;
        }

    }
}
