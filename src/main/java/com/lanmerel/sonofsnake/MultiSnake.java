/*
 * Moves and draws one grid snake for the multiplayer view. It is built from a head Tail, a list of
 * body Tails, and an end Tail that marks the cell the last segment just left. Each step the body
 * shifts forward one slot, in setTailPostion or inside drawSnake, with the first segment taking
 * the head's cell. setStartDirection then moves the head one box of c.sacleBox. Direction arrives
 * as a string through setDirection, which keeps the previous one and raises a flag so that the
 * next step can put a corner code on the first segment. Each Tail's d code picks its bitmap (0 and
 * 2 horizontal, 1 and 3 vertical, 5 to 8 corners), and the ViewMultiPlayer is asked about
 * collisions at the head and at each segment.
 */
package com.lanmerel.sonofsnake;

import android.graphics.Canvas;

import com.lanmerel.sonofsnake.images.SnakeImages;

import java.util.ArrayList;

public class MultiSnake {

    /**
     * Board bounds that setStartPosition wraps against; nothing in this class assigns them, so
     * they stay 0 until set from outside.
     */
    int screenX;
    int screenY;
    int sacleBox = 20;
    int x1,y1;
    public int count;
    Tail start;
    /**
     * Cell the last segment left on the latest shift, with its d code; drawSnake draws the tail
     * tip here.
     */
    Tail end = new Tail(0,0,0);
    /**
     * Body segments, index 0 nearest the head; drawSnake indexes the last one, so the list must
     * not be empty.
     */
    ArrayList<Tail> tails = new ArrayList<Tail>();
    String direction = "right";
    ViewMultiPlayer c;
    String oldDirection = direction;
    /**
     * Set by setDirection and cleared at the end of each setStartDirection, so a corner code goes
     * on only at the first step after a turn.
     */
    boolean chnageD = false;
    /**
     * The head starts one box in from the left at the view's top margin; the six segments sit
     * off-screen at (-20,-20) until successive shifts pull them onto the head's trail.
     */
    public MultiSnake(ViewMultiPlayer c){
        this.c = c;
        start = new Tail(this.c.sacleBox,this.c.topMargin,0);
        for (int i = 0; i < 6; i++){
            tails.add(i,new Tail(-20,-20,0));
        }
    }
    public Tail getStart() {
        return start;
    }

    public void setStart(Tail start) {
        this.start = start;
    }

    public ArrayList<Tail> getTails() {
        return tails;
    }

    public void setTails(ArrayList<Tail> tails) {
        this.tails = tails;
    }

    /**
     * The new segment copies the last one's cell with d 0; on the next shift it keeps that cell
     * while the old last moves on, so the body grows by one.
     */
    public void addTail(){
        Tail tail = tails.get(tails.size() - 1);
        tails.add(tails.size(),new Tail(tail.getX(), tail.getY(),0));
    }

    /**
     * Both new segments sit off-screen at (-100,-100) with the last segment's d code; one shift
     * brings the first onto the trail and the next shift brings the second.
     */
    public void addTails(){
        tails.add(tails.size(),new Tail(-100, -100,getTails().get(tails.size() - 1).getD()));
        tails.add(tails.size(),new Tail(-100, -100,getTails().get(tails.size() - 1).getD()));
    }

    public String getDirection() {
        return direction;
    }

    /**
     * Only records the request; the head moves when setStartDirection runs.
     */
    public void setDirection(String direction) {
        oldDirection = this.direction;
        this.direction = direction;
        chnageD = true;
    }

    /**
     * Wraps the head to one box beyond the opposite edge. Only one axis is fixed per call. The top
     * row is at c.sacleBox, so the bottom edge wraps to 0.
     */
    public void setStartPosition() {
        if (start.getX() >= screenX) {
            start.setX(-c.sacleBox);
        } else if (start.getX() < 0) {
            start.setX(screenX);
        } else if (start.getY() < c.sacleBox) {
            start.setY(screenY);
        } else if (start.getY() >= screenY) {
            start.setY(0);
        }
    }
    /**
     * A request opposite to oldDirection is undone: the head keeps its course and direction is set
     * back. Example: moving right, setDirection("left") leaves oldDirection "right", so this call
     * adds c.sacleBox to x and restores "right".
     */
    public void setStartDirection(){
        if(direction.equalsIgnoreCase("up")) {
            if(!oldDirection.equalsIgnoreCase("down")) {
                start.setY(start.getY() - c.sacleBox);
                // Turn codes go on tails[0]: right to up 6, left to up 7, and these branches leave
                // start's d unchanged. Example: heading right with a box of 20, setDirection("up")
                // then this call lowers y by 20 and writes 6; on the next call the flag is clear,
                // so both codes become 3.
                if (oldDirection.equalsIgnoreCase("right") && chnageD) {
                    getTails().get(0).setD(6);
                    chnageD = false;
                }else if (oldDirection.equalsIgnoreCase("left") && chnageD) {
                    getTails().get(0).setD(7);
                }else {
                    start.setD(3);
                    getTails().get(0).setD(3);
                }
            }else{
                start.setY(start.getY()+c.sacleBox);
                direction = "down";
                start.setD(1);
                getTails().get(0).setD(1);
            }
        }else if(direction.equalsIgnoreCase("down")) {
            if(!oldDirection.equalsIgnoreCase("up")) {
                start.setY(start.getY() + c.sacleBox);
                if(oldDirection.equalsIgnoreCase("right") && chnageD){
                    getTails().get(0).setD(5);
                    chnageD = false;
                }else if (oldDirection.equalsIgnoreCase("left") && chnageD) {
                    getTails().get(0).setD(8);
                    chnageD = false;
                }else {
                    getTails().get(0).setD(1);
                }
            }else{
                start.setY(start.getY()-c.sacleBox);
                direction = "up";
                start.setD(3);
                getTails().get(0).setD(3);
            }
        }else if(direction.equalsIgnoreCase("right")) {
            if(!oldDirection.equalsIgnoreCase("left")) {
                start.setX(start.getX() + c.sacleBox);
                if(oldDirection.equalsIgnoreCase("down") && chnageD){
                    start.setD(7);
                    getTails().get(0).setD(7);
                    chnageD = false;
                }else if (oldDirection.equalsIgnoreCase("up") && chnageD) {
                    start.setD(8);
                    getTails().get(0).setD(8);
                    chnageD = false;
                }else {
                    start.setD(2);
                    getTails().get(0).setD(2);
                }
            }else{
                start.setX(start.getX()-c.sacleBox);
                direction = "left";
                start.setD(0);
                getTails().get(0).setD(0);
            }
        }else if(direction.equalsIgnoreCase("left")){
            if(!oldDirection.equalsIgnoreCase("right")) {
                start.setX(start.getX()-c.sacleBox);
                if(oldDirection.equalsIgnoreCase("down") && chnageD){
                    start.setD(6);
                    getTails().get(0).setD(6);
                    chnageD = false;
                }else if (oldDirection.equalsIgnoreCase("up") && chnageD) {
                    start.setD(5);
                    getTails().get(0).setD(5);
                    chnageD = false;
                }else {
                    start.setD(0);
                    getTails().get(0).setD(0);
                }
            }else{
                start.setX(start.getX()+c.sacleBox);
                direction = "right";
                start.setD(2);
                getTails().get(0).setD(2);
            }
        }
        // Clears the flag on every path, so later steps in the same direction fall through to the
        // straight codes.
        chnageD = false;
    }
    /**
     * Rescales the head and segments from a grid of pitch v to one of pitch c.sacleBox, truncating
     * each coordinate to whole v steps. Example: v 30, box 20, x 95 becomes (95/30)*20 = 60. end
     * is not rescaled, and a v of 0 throws ArithmeticException.
     */
    public void setSnakeZero(int v){
        start.x = (start.x/v)*c.sacleBox;
        start.y = (start.y/v)*c.sacleBox;
        for (int i = 0; i < getTails().size(); i++) {
            getTails().get(i).setX((getTails().get(i).getX()/v)*c.sacleBox);
            getTails().get(i).setY((getTails().get(i).getY()/v)*c.sacleBox);
        }
    }
    /**
     * Each segment takes the old cell and code of the one ahead, with tails[0] taking the head's
     * current values; what is pushed off the last segment goes to end.
     */
    public void setTailPostion(){
        int x = 0,y = 0,d = 0;
        int xOld = start.getX();
        int yOld = start.getY();
        int dOld = start.getD();
        for (int i = 0; i < getTails().size(); i++) {
            x = getTails().get(i).getX();
            y = getTails().get(i).getY();
            d = getTails().get(i).getD();
            getTails().get(i).setX(xOld);
            getTails().get(i).setY(yOld);
            getTails().get(i).setD(dOld);
            xOld = x;
            yOld = y;
            dOld = d;
        }
        end.setX(x);
        end.setY(y);
        end.setD(d);
    }
    /**
     * For one frame it checks the head against the border and the mouse, draws the head by
     * direction and each segment by its d code, then shifts the body as setTailPostion does. Codes
     * outside 0 to 3 and 5 to 8 draw no segment image.
     */
    public void drawSnake(Canvas canvas ,SnakeImages s,boolean com1){
        int x = 0,y = 0,d = 0;
        boolean add = false;
        int xOld = start.getX();
        int yOld = start.getY();
        int dOld = start.getD();
        c.gameEndBoder(start.getX(),start.getY(),this);
        // A head on the mouse cell is eaten at once; a segment on it is eaten only after all
        // drawing, through add.
        if(start.getX() == c.mouse.getX() && start.getY()== c.mouse.getY()){
            c.eatten(canvas,this);
        }
        if(direction.equalsIgnoreCase("up")) {
            canvas.drawBitmap(s.faceUpImage,start.getX(),start.getY(),null);
        }else if(direction.equalsIgnoreCase("down")) {
            canvas.drawBitmap(s.faceDwonImage,start.getX(),start.getY(),null);
        }else if(direction.equalsIgnoreCase("right")){
            canvas.drawBitmap(s.faceRightImage,start.getX(),start.getY(),null);
        }else if(direction.equalsIgnoreCase("left")){
            canvas.drawBitmap(s.faceLeftImage,start.getX(),start.getY(),null);
        }
        int i = 0;
        for (Tail tail :getTails()){
            if(tail.getD() == 0 || tail.getD() == 2) {
            canvas.drawBitmap(s.snakeImage,tail.getX(),tail.getY(),null);
            }else if(tail.getD() == 1 || tail.getD() == 3){
                canvas.drawBitmap(s.snakeVImage,tail.getX(),tail.getY(),null);
            }else if(tail.getD() == 5){
                canvas.drawBitmap(s.cave1Image,tail.getX(),tail.getY(),null);
            }else if(tail.getD() == 6){
                canvas.drawBitmap(s.cave2Image,tail.getX(),tail.getY(),null);
            }else if(tail.getD() == 7){
                canvas.drawBitmap(s.cave3Image,tail.getX(),tail.getY(),null);
            }else if(tail.getD() == 8){
                canvas.drawBitmap(s.cave4Image,tail.getX(),tail.getY(),null);
            }
            if(tail.getX() == c.mouse.getX() && tail.getY() == c.mouse.getY()){
                add = true;
            }
            c.mouse.setDirection(tail.getX(),tail.getY());

            c.gameEndSnake(tail.getX(),tail.getY());
            c.gameEnd(tail.getX(),tail.getY(),this);

            // The shift runs inside the draw loop, so each segment is drawn and checked at its
            // position before it moves; i indexes the same element as tail.
            x = getTails().get(i).getX();
            y = getTails().get(i).getY();
            d = getTails().get(i).getD();
            getTails().get(i).setX(xOld);
            getTails().get(i).setY(yOld);
            getTails().get(i).setD(dOld);
            xOld = x;
            yOld = y;
            dOld = d;
            i++;
        }
        // The tip image comes from end's code or the last segment's, tested in the order 0, 2, 3,
        // 1. It is drawn at end's position from the previous shift, before end is updated below.
        if(end.getD() ==0||getTails().get(getTails().size()-1).getD() ==0) {
            canvas.drawBitmap(s.lefttailImage,end.getX(),end.getY(),null);
        }else if(end.getD() ==2||getTails().get(getTails().size()-1).getD() ==2) {
            canvas.drawBitmap(s.righttailImage,end.getX(),end.getY(),null);
        }else if(end.getD() ==3||getTails().get(getTails().size()-1).getD() ==3) {
            canvas.drawBitmap(s.uptailImage,end.getX(),end.getY(),null);
        }else if(end.getD() ==1||getTails().get(getTails().size()-1).getD() ==1) {
            canvas.drawBitmap(s.dwontailImage,end.getX(),end.getY(),null);
        }
        if(add){
            c.eatten(canvas,this);
        }
        end.setX(x);
        end.setY(y);
        end.setD(d);
    }
}
