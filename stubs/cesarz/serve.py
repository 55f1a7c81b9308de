#!/usr/bin/env python3
"""Part of the stand-in for the "cesarz" web application: serves this folder's static files on localhost:4200.

Every path is taken relative to this folder with its leading slashes dropped, so both "/" and "//" give index.html.
If the port is taken (a server already runs), it exits quietly.
"""
import http.server, os, sys

ROOT = os.path.dirname(os.path.abspath(__file__))


class Handler(http.server.SimpleHTTPRequestHandler):
    def __init__(self, *args, **kwargs):
        super().__init__(*args, directory=ROOT, **kwargs)

    def translate_path(self, path):
        return super().translate_path("/" + path.lstrip("/"))

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 4200
    try:
        server = http.server.ThreadingHTTPServer(("127.0.0.1", port), Handler)
    except OSError:
        sys.exit(0)
    server.serve_forever()
