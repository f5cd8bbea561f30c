package top.garvovio.intf;

/**
 * 拦截返回键
 */
public interface BackInterceptorIntf {

    /**
     * @return true when the back press was handled here and must go no further
     */
    boolean onPressed();
}
